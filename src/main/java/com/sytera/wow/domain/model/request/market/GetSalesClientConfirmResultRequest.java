/*
 * Adds a kehu_name filter to the inherited sales result query.
 */
package com.sytera.wow.domain.model.request.market;

public class GetSalesClientConfirmResultRequest extends GetSalesResultCondition {
	public String kehu_name;
	public GetSalesClientConfirmResultRequest()
	{
		super();
	}
}
