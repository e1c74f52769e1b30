package com.quavador.companionapp.sdk.entity.device;

import java.io.Serializable;

/**
 * One page entry of an ODM configuration.
 */
public class PagesBean implements Serializable {
}
