/*
 * Renders a text paging bar made up of a record-count summary, previous and next links, a
 * page-number text box and a GO button, followed by a jumpPage script that checks a typed page
 * number and submits the form. doStartTag takes the Page stored under the name "page" and passes
 * it to both writers. The script also uses it to bake the total page count into its range check.
 */
package com.app.web.pagetag;

import java.io.IOException;
import java.io.Writer;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class PageTagText extends TagSupport {

	/**
	 * 翻页标签所在的form的id
	 */
	private String formId = "document.forms[0]";

	public void setFormId(String formId) {
		this.formId = "document.getElementById('" + formId + "')";
	}

	public int doStartTag() throws JspException {
		// The Page must be present under the name "page" in some scope, since it is used without a
		// null check.
		Page page = (Page) pageContext.findAttribute("page");
		printNavigation(page);
		printTurnPageJavaScript(page);
		return EVAL_BODY_INCLUDE;
	}

	/** 将工具栏HTML写入页面中 */
	private void printNavigation(Page page) {
		StringBuffer html_body = new StringBuffer();
		// Example: 45 records on page 2 of 5 at 10 per page gives 共45条纪录，当前第2/5页，每页10条.
		html_body.append("共").append(page.getTotalCount()).append("条纪录，").append("当前第").append(page.getPageNo()).append("/")
				.append(page.getTotalPages()).append("页，每页").append(page.getPageSize()).append("条&nbsp;&nbsp;");
		// When there is no neighbouring page the label is shown as plain text without a link.
		if (!page.isHasPre()) {
			html_body.append("上一页");
		} else {
			html_body.append(getHref(page.getPrePage(), "上一页"));
		}
		html_body.append("&nbsp;");
		if (!page.isHasNext()) {
			html_body.append("下一页");
		} else {
			html_body.append(getHref(page.getNextPage(), "下一页"));
		}
		html_body.append("&nbsp;到");
		html_body.append("<input type=\"text\" size=\"2\" id=\"pageNo\" ").append("name=\"page.pageNo\" />页");
		// GO passes -1, the signal that tells jumpPage to read and validate the text box rather
		// than use a given number.
		html_body.append("&nbsp;<input type=\"button\" name=\"search\" value=\"GO\" onclick=\"jumpPage(-1)\"/>");
		// 把 html 片段写入 pageContext
		pageContextWrite(html_body.toString());
	}

	private String getHref(int pageNo, String pageText) {
		StringBuffer buf = new StringBuffer();
		buf.append("<a href=\"#\"");
		buf.append(" onclick=\"jumpPage(").append(pageNo).append(");return false;\">");
		buf.append(pageText);
		buf.append("</a>");
		return buf.toString();
	}

	private void printTurnPageJavaScript(Page page) {
        StringBuffer buffer = new StringBuffer();
        // The upper bound is the total page count at render time, so with 5 pages an input of "7"
        // passes the pattern but fails the range check.
        buffer.append("<script type='text/javascript'>\n")
        	.append("function jumpPage(pageNo) {\n")
        	.append("var form = ").append(formId).append(";\n")
        	.append("if(pageNo == -1){\n")
        	.append("pageNo = form[\"pageNo\"].value;\n")
        	.append("var reg = /^([1-9][0-9]*)$/;\n")
        	.append("if(!reg.test(pageNo)){\n")
        	.append("alert(\"请输入正整数的页码 ！\");\n")
        	.append("return false;\n")
        	.append("}\n")
        	.append("if(pageNo<1||pageNo>").append(page.getTotalPages()).append("){\n")
        	.append("alert(\"请输入合法页数 ！\");\n")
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
			// Each fragment is flushed as soon as it is written, and I/O failures surface as an
			// unchecked exception.
			out.flush();
		} catch (IOException e) {
			throw new RuntimeException("pageContext write.io exception");
		}
	}
}
