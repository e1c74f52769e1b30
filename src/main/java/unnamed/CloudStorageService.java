package unnamed;

import com.netease.nimlib.apt.annotation.NIMService;
import com.netease.nimlib.sdk.nos.model.NosThumbParam;

import java.io.File;

/**
 * 网易云存储服务
 *
 */
@NIMService("网易云存储服务")
public interface CloudStorageService {

    /**
     * 将本地文件上传到存储空间
     *
     * @param sourceFile 本地文件
     * @param extension  文件扩展名，如.jpg, .png
     * @return 文件上传的回调包含文件的下载地址
     */
    CallbackAware<String> upload(File sourceFile, String extension);

    /**
     * 将本地文件上传到存储空间
     *
     * @param sourceFile 本地文件
     * @param extension  文件扩展名，如.jpg, .png
     * @param scene      文件存储的业务场景描述
     * @return 文件上传的回调包含文件的下载地址
     */
    CallbackAware<String> uploadAtScene(File sourceFile, String extension, String scene);

    /**
     * 将本地文件上传到存储空间
     *
     * @param sourceFile 本地文件
     * @param extension  文件扩展名，如.jpg, .png
     * @param scene      文件存储的业务场景描述
     * @param forceFlag  是否强制上传
     * @return 文件上传的回调包含文件的下载地址
     */
    CallbackAware<String> uploadEnableForce(File sourceFile, String extension, String scene, boolean forceFlag);

    /**
     * 通过文件的url下载文件
     *
     * @param nosUrl    文件在存储空间的下载地址
     * @param thumbnail 下载的图片的规格
     * @param filePath  文件下载后要存放的本地地址
     * @return 文件下载的回调包含文件下载执行的结果
     */
    CallbackAware<Void> download(String nosUrl, NosThumbParam thumbnail, String filePath);

    /**
     * 根据文件的url获取转成的cdn URL
     *
     * @param nosURL nos文件地址
     * @return nos对应的cdn文件地址
     */
    String convertDownloadUrlToCDNUrl(String nosURL);

    /**
     * 根据文件的短链url获取原始url
     *
     * @param shortUrl 欲转换的短链url
     * @return 原始的url
     */
    InvokeFuture<String> getOriginUlrFromShortUrl(String shortUrl);
}
