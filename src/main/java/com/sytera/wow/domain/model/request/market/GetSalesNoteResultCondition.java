/*
 * Adds state and kehu_name filters to the inherited sales result query.
 */
package com.sytera.wow.domain.model.request.market;

public class GetSalesNoteResultCondition extends GetSalesResultCondition {
	public int state;
	public String kehu_name;
	public GetSalesNoteResultCondition()
	{
		super();
	}
}
