package unnamed;

import com.quavador.dca.DcaListener;
import com.quavador.dca.smartHome.SmartHomeTokenRequest;

import okhttp3.Call;

/**
 * Smart-home calls of the DCA platform (skills, account link, appliances and their positions and
 * aliases). Each returns the enqueued call.
 */
public interface SmartHomeApi {
    Call querySmartHomeSkill(DcaListener callback);
    Call querySmartHomeAccountStatus(String userId, String skillId, String skillVersion, String productId, DcaListener callback);
    Call querySmartHomeAppliance(String userId, String skillId, String skillVersion, String productId, DcaListener callback);
    Call queryAllSmartHomeAppliance(String userId, String productId, DcaListener callback);
    Call queryAppliancePosition(String userId, String applianceId, String skillId, DcaListener callback);
    Call updateAppliancePosition(String userId, String applianceId, String skillId, String position, DcaListener callback);
    Call bindSmartHomeAccount(String url, String userId, String productId, String skillVersion, DcaListener callback);
    Call unbindSmartHomeAccount(String userId, String skillId, String productId, DcaListener callback);
    Call updateApplianceAlias(String userId, String applianceId, String skillId, String productId, String alias, DcaListener callback);
    Call updateSmartHomeTokenInfo(SmartHomeTokenRequest request, DcaListener callback);
}
