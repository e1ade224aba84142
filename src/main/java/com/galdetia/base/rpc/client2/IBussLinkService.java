/*
 * Declares service calls to list, add, delete and update a user's business links; every write
 * returns a String result and the listing a raw List.
 */
package com.galdetia.base.rpc.client2;

import java.util.List;

public interface IBussLinkService {
	
	public List getBussLinks(String userId,String userType,String appSys);
	
	public String addNewbussLink(String userId,String userType,String appSys,String linkName,String linkType,String linkUrl);
	
	public String deleteBussLink(String linkId);
	
	public String updateBussLink(String linkId,String userId,String linkName,String linkUrl);
}
