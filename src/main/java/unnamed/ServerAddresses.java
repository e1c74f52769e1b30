package unnamed;

/**
 * server.conf 中的服务器地址配置。
 */
public final class ServerAddresses {
    public String module;
    public int version;
    public String lbs;
    public String link;
    public String nosLbs;
    public String nosUploader;
    public String nosUploaderHost;
    public boolean httpsEnabled;
    public String nosDownloader;
    public String nosAccelerateHost;
    public String nosAccelerate;
    public String ntServer;
}
