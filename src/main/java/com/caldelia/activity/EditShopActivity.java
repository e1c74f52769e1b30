package com.caldelia.activity;

/**
 * 编辑店铺资料：与开店表单相同，保存时以当前店铺 id 重新提交 uploadShop。
 */
public class EditShopActivity extends AddShopActivity {
}
