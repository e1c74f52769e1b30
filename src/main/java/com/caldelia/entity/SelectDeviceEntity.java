package com.caldelia.entity;

/**
 * One selectable row of SingleAdater: the text shown, the id rows are matched by, and whether it is checked.
 */
public class SelectDeviceEntity {
    public String itemContent;
    public String itemId;
    public boolean isCheck;
}
