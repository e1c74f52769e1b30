package unnamed;

import com.quavador.companionapp.sdk.entity.device.StandardDeviceTypeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Product configurations known to the app; the first one is the default product.
 */
public class ProductConfigs {
    private static List<StandardDeviceTypeBean> productConfig = new ArrayList<>();

    public static List<StandardDeviceTypeBean> getProductConfig() {
        return productConfig;
    }

    /**
     * Null while no configuration is known.
     */
    public static StandardDeviceTypeBean getDefaultProductConfig() {
        return productConfig.isEmpty() ? null : productConfig.get(0);
    }
}
