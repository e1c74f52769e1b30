package com.caldelia.entity;

/**
 * 不带数据的接口结果（如发送验证码）。
 */
public class ModelEntry {
}
