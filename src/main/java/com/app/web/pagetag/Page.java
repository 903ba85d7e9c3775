/*
 * Holds one list's paging numbers and derives from them the page count, whether neighbouring pages
 * exist, and their numbers.
 */
package com.app.web.pagetag;

/**
 * 翻页标签从属性page中读取的分页信息
 */
public class Page {

	/**
	 * 当前页码，从1开始；表单字段page.pageNo绑定到setPageNo
	 */
	private int pageNo = 1;

	/**
	 * 每页记录数
	 */
	private int pageSize;

	/**
	 * 总记录数
	 */
	private int totalCount;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getTotalCount() {
		return totalCount;
	}

	public void setTotalCount(int totalCount) {
		this.totalCount = totalCount;
	}

	/** 总页数，不足一页按一页算 */
	public int getTotalPages() {
		// Rounds the page count up by adding pageSize - 1 before integer division: 95 records at
		// 10 per page give 104 / 10 = 10. pageSize must be set nonzero first.
		return (totalCount + pageSize - 1) / pageSize;
	}

	/** 是否有上一页 */
	public boolean isHasPre() {
		return pageNo > 1;
	}

	public int getPrePage() {
		// Has no lower bound and gives 0 on page 1, so check isHasPre first.
		return pageNo - 1;
	}

	/** 是否有下一页 */
	public boolean isHasNext() {
		// On page 10 of 100 records, 10 < 10 is false.
		return pageNo < getTotalPages();
	}

	public int getNextPage() {
		return pageNo + 1;
	}
}
