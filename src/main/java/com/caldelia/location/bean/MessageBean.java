package com.caldelia.location.bean;

import java.io.Serializable;

/**
 * 消息类
 */

public class MessageBean implements Serializable {
}
