package unnamed;

/**
 * 透传数据项: 应用id, 序号, 内容和命令。
 */
public class Item {
    public int appId;
    public long seqNo;
    public String body;
    public long command;
}
