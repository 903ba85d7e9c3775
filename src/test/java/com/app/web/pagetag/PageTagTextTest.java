/*
 * Runs PageTagText through TagRun and checks the record summary, the previous and next text links,
 * the page-number input and the jump script. A middle page, the first page and an exact-multiple
 * last page are each covered.
 */
package com.app.web.pagetag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageTagTextTest {

	@Test
	public void middlePageLinksBothWaysAndChecksAgainstTotalPages() throws Exception {
		PageTagText tag = new PageTagText();
		tag.setFormId("listForm");
		String html = TagRun.write(tag, 95, 4);
		// 95条每页10条：不足一页按一页算，共10页
		assertTrue(html.contains("共95条纪录，当前第4/10页，每页10条"));
		assertTrue(html.contains("jumpPage(3);return false;\">上一页</a>"));
		assertTrue(html.contains("jumpPage(5);return false;\">下一页</a>"));
		assertTrue(html.contains("id=\"pageNo\" name=\"page.pageNo\""));
		assertTrue(html.contains("var form = document.getElementById('listForm');"));
		// The script rejects jumps outside 1 to the page count computed by Page.getTotalPages,
		// here 10.
		assertTrue(html.contains("if(pageNo<1||pageNo>10){"));
	}

	@Test
	public void firstPageHasNoPreviousLink() throws Exception {
		String html = TagRun.write(new PageTagText(), 95, 1);
		// On page 1 the previous label is written as plain text with no link.
		assertTrue(html.contains("条&nbsp;&nbsp;上一页&nbsp;"));
		assertTrue(html.contains("jumpPage(2);return false;\">下一页</a>"));
		// Without setFormId the script falls back to the document's first form.
		assertTrue(html.contains("var form = document.forms[0];"));
	}

	@Test
	public void lastPageHasNoNextLink() throws Exception {
		// 100条正好10页，不能多出第11页
		String html = TagRun.write(new PageTagText(), 100, 10);
		assertTrue(html.contains("当前第10/10页"));
		assertTrue(html.contains("jumpPage(9);return false;\">上一页</a>"));
		// (100 + 9) / 10 = 10, and isHasNext is false on page 10, so no next link appears.
		assertFalse(html.contains("下一页</a>"));
	}
}
