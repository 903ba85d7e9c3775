/*
 * Renders a paging toolbar for a JSP page from image buttons and a page-number drop-down, followed
 * by a jumpPage script that writes the chosen page number into the form's pageNo field and submits
 * the form. doStartTag looks up the Page stored under the name "page", writes the toolbar HTML and
 * then the script straight to the JSP output, and lets the tag body be evaluated. First and
 * previous become links only when the page has a predecessor, and next and last only when it has a
 * successor. Otherwise a disabled image with no link is shown.
 */
package com.app.web.pagetag;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class PageTagImage extends TagSupport {

	/**
	 * Each pair of constants holds the enabled and disabled image for one button, and only the
	 * enabled markup gets wrapped in a link by getHref.
	 */
	private static final String FIRST_PAGE_KEY_HAVE = "<img src='images/page/first_page_have.jpg' border='0'>";

	private static final String FIRST_PAGE_KEY_HAVE_NOT = "<img src='images/page/first_page_no.jpg' border='0'>";

	private static final String PRE_PAGE_KEY_HAVE = "<img src='images/page/previous_page_have.jpg' border='0'>";

	private static final String PRE_PAGE_KEY_HAVE_NOT = "<img src='images/page/previous_page_no.jpg' border='0'>";

	private static final String NEXT_PAGE_KEY_HAVE = "<img src='images/page/next_page_have.jpg' border='0'>";

	private static final String NEXT_PAGE_KEY_HAVE_NOT = "<img src='images/page/next_page_no.jpg' border='0'>";

	private static final String LAST_PAGE_KEY_HAVE = "<img src='images/page/last_page_have.jpg' border='0'>";

	private static final String LAST_PAGE_KEY_HAVE_NOT = "<img src='images/page/last_page_no.jpg' border='0'>";

	/**
	 * 翻页标签所在的form的id
	 */
	private String formId = "document.forms[0]";

	/**
	 * Stores a JavaScript lookup expression rather than the bare id, so the id "searchForm"
	 * becomes document.getElementById('searchForm'), which is pasted verbatim into the generated
	 * script.
	 */
	public void setFormId(String formId) {
		this.formId = "document.getElementById('" + formId + "')";
	}

	public int doStartTag() throws JspException {
		// findAttribute searches the page, request, session and application scopes in turn, so a
		// Page named "page" must be present in one of them before the tag runs.
		Page page = (Page) pageContext.findAttribute("page");

		printNavigation(page);
		// The script is written after the toolbar, and the links and select only call jumpPage
		// when clicked, by which time the whole page has loaded.
		printTurnPageJavaScript();
		return EVAL_BODY_INCLUDE;
	}

	/** 将工具栏HTML写入页面中 */
	private void printNavigation(Page page) {
		StringBuffer html_body = new StringBuffer();
		if (page.isHasPre()) {
			html_body.append(getHref(1, FIRST_PAGE_KEY_HAVE));
			html_body.append("&nbsp;");
			html_body.append(getHref(page.getPrePage(), PRE_PAGE_KEY_HAVE));
		} else {
			html_body.append(FIRST_PAGE_KEY_HAVE_NOT);
			html_body.append("&nbsp;");
			html_body.append(PRE_PAGE_KEY_HAVE_NOT);
		}
		html_body.append("&nbsp;");
		// The drop-down sits between the previous and next buttons.
		html_body.append(getJumpControl(page));
		html_body.append("&nbsp;");
		if (page.isHasNext()) {
			html_body.append(getHref(page.getNextPage(), NEXT_PAGE_KEY_HAVE));
			html_body.append("&nbsp;");
			html_body.append(getHref(page.getTotalPages(), LAST_PAGE_KEY_HAVE));
		} else {
			html_body.append(NEXT_PAGE_KEY_HAVE_NOT);
			html_body.append("&nbsp;");
			html_body.append(LAST_PAGE_KEY_HAVE_NOT);
		}
		// 把 html 片段写入 pageContext
		pageContextWrite(html_body.toString());
	}

	/** 获取跳转控件 */
	private String getJumpControl(Page page) {
		int turnPage = page.getPageNo();
		StringBuffer buf = new StringBuffer();
		// onChange submits as soon as a number is picked, so this toolbar needs no separate go
		// button.
		buf.append("<select id=\"pageNo\" name=\"").append("page.pageNo\" onChange=\"javascript:jumpPage(this.value)\">");
		long totalPages = page.getTotalPages();
		// Example: with 3 total pages and pageNo 2 the options read 1/3, 2/3 (selected) and 3/3,
		// and zero total pages gives an empty select.
		for (int i = 1; i <= totalPages; i++) {
			buf.append("<option value='").append(i);
			if (turnPage == i) {
				buf.append("' selected");
			} else {
				buf.append("'");
			}
			buf.append(">").append(i).append("/").append(totalPages).append("</option>");
		}
		buf.append("</select>");
		return buf.toString();
	}

	private String getHref(long pageNo, String pageText) {
		StringBuffer buf = new StringBuffer();
		buf.append("<a href=\"#\"");
		// Returning false stops the "#" href from navigating, so only the form submission happens.
		buf.append(" onclick=\"jumpPage(").append(pageNo).append(");return false;\">");
		buf.append(pageText);
		buf.append("</a>");
		return buf.toString();
	}

	private void printTurnPageJavaScript() {
        StringBuffer buffer = new StringBuffer();
        // Passing -1 makes the script read and check the pageNo field, and the pattern accepts
        // only positive integers without leading zeros, so "12" passes while "0" or "012" are
        // rejected. Any other argument is used as given.
        buffer.append("<script type='text/javascript'>\n")
        	.append("function jumpPage(pageNo) {\n")
        	.append("var form = ").append(formId).append(";\n")
        	.append("if(pageNo == -1){\n")
        	.append("pageNo = form[\"pageNo\"].value;\n")
        	.append("var reg = /^([1-9][0-9]*)$/;\n")
        	.append("if(!reg.test(pageNo)){\n")
        	.append("alert(\"请输入正整数的页码 ！\");\n")
        	.append("return false;\n")
        	.append("}\n}\n")
        	.append("form[\"pageNo\"].value = pageNo;\n")
        	.append("form.submit();\n")
        	.append("}\n")
        	.append("</script>\n");
        pageContextWrite(buffer.toString());
    }

	private void pageContextWrite(String html) {
		try {
			Writer out = pageContext.getOut();
			out.write(html);
			// Flushing after each fragment pushes it to the response at once, and an IOException
			// is rethrown unchecked because the calling methods declare no checked exceptions.
			out.flush();
		} catch (IOException e) {
			throw new RuntimeException("pageContext write.io exception");
		}
	}
}
