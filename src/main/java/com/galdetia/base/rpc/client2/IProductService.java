/*
 * Declares two product lookups: a full list, and a simplified list for one submitting user.
 */
package com.galdetia.base.rpc.client2;

import java.util.List;

public interface IProductService {

	public List getProductList();
	
	/**
	 * 获取所有提单人产品列表
	 * @param submitUserId 提单人用户ID
	 */
	public List getProductSimpleList(String submitUserId);
	
}
