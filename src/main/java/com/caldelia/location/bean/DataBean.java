/*
 * Serializable class with no fields, so an instance carries nothing but its type.
 */
package com.caldelia.location.bean;

import java.io.Serializable;

public class DataBean implements Serializable {
}
