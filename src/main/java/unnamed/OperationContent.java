/*
 * Immutable pairing of an int operator code with its content text. Both are set once in the
 * constructor and have no setters.
 */
package unnamed;

public class OperationContent {
    private int operator;
    private String content;

    public OperationContent(int operator, String content) {
        this.operator = operator;
        this.content = content;
    }

    public int getOperator() {
        return operator;
    }

    public String getContent() {
        return content;
    }
}
