/*
 * Two separate checks on a response; nothing here ties accepts to rejects.
 */
package unnamed;

/**
 * 请求过滤器
 */

public interface RequestFilter {
    boolean accepts(BaseResponse response);
    boolean rejects(BaseResponse response);
}
