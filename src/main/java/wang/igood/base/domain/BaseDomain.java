package wang.igood.base.domain;

import java.io.Serializable;

/**
 * 功能描述：所有Model的基类
 */
public class BaseDomain implements Serializable {

}
