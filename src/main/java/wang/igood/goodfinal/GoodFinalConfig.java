/*
 * Holds the settings the picker reads: the image loader handed to the folder popup, the selection
 * limit, and the callback that receives chosen photos. The fields are plain, with no checks.
 */
package wang.igood.goodfinal;

import wang.igood.base.handler.IUIImageLoader;
import wang.igood.goodfinal.handler.FinalCallBack;

public class GoodFinalConfig {

    private IUIImageLoader uiImageLoader = null;
    private int maxPic = 10;
    private FinalCallBack callBack;

    public IUIImageLoader getUiImageLoader() {
        return uiImageLoader;
    }

    public void setUiImageLoader(IUIImageLoader uiImageLoader) {
        this.uiImageLoader = uiImageLoader;
    }

    public int getMaxPic() {
        return maxPic;
    }

    public void setMaxPic(int maxPic) {
        this.maxPic = maxPic;
    }

    public FinalCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(FinalCallBack callBack) {
        this.callBack = callBack;
    }
}
