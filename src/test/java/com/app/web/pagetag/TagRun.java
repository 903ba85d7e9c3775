/*
 * Drives a tag outside a servlet container and calls only doStartTag. Any HTML a test checks must
 * be written by that call.
 */
package com.app.web.pagetag;

import javax.servlet.jsp.tagext.TagSupport;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

/** 像容器一样运行翻页标签：把Page（每页10条）放进request属性page，返回标签写出的HTML */
class TagRun {

	static String write(TagSupport tag, int totalCount, int pageNo) throws Exception {
		Page page = new Page();
		page.setTotalCount(totalCount);
		page.setPageSize(10);
		page.setPageNo(pageNo);
		MockHttpServletRequest request = new MockHttpServletRequest();
		request.setAttribute("page", page);
		MockHttpServletResponse response = new MockHttpServletResponse();
		// Set to UTF-8 so the Chinese text the tags write reads back unchanged through
		// getContentAsString.
		response.setCharacterEncoding("UTF-8");
		// The mock page context routes the tag's output into this response and its attribute
		// lookups to this request.
		tag.setPageContext(new MockPageContext(new MockServletContext(), request, response));
		tag.doStartTag();
		return response.getContentAsString();
	}
}
