/*
 * Adds start_id and maxreturn paging fields to GetColdStorageResultCondition.
 */
package com.sytera.wow.domain.model.request.market;

public class GetSalesResultCondition extends GetColdStorageResultCondition {
	public int start_id;
	public int maxreturn;
	
}
