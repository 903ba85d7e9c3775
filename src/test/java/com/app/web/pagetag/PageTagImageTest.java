/*
 * Runs PageTagImage through TagRun with 95 records at 10 per page, which makes ten pages. It
 * checks the image links, the page-number select and the form lookup script on a middle page, the
 * first page and the last page.
 */
package com.app.web.pagetag;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PageTagImageTest {

	@Test
	public void middlePageLinksEveryWayAndSelectsCurrentPage() throws Exception {
		PageTagImage tag = new PageTagImage();
		tag.setFormId("listForm");
		// Page 4 of 10 lies strictly inside the range, so all four buttons get links: first 1,
		// previous 3, next 5, last 10.
		String html = TagRun.write(tag, 95, 4);
		assertTrue(html.contains("jumpPage(1);return false;\"><img src='images/page/first_page_have.jpg'"));
		assertTrue(html.contains("jumpPage(3);return false;\"><img src='images/page/previous_page_have.jpg'"));
		assertTrue(html.contains("jumpPage(5);return false;\"><img src='images/page/next_page_have.jpg'"));
		assertTrue(html.contains("jumpPage(10);return false;\"><img src='images/page/last_page_have.jpg'"));
		// The select is named page.pageNo, the field that binds to Page.setPageNo. It holds one
		// option per page, labelled page/total.
		assertTrue(html.contains("name=\"page.pageNo\" onChange=\"javascript:jumpPage(this.value)\"><option value='1'>1/10</option>"));
		// Only the current page's option carries selected.
		assertTrue(html.contains("<option value='3'>3/10</option><option value='4' selected>4/10</option><option value='5'>5/10</option>"));
		assertTrue(html.contains("<option value='10'>10/10</option></select>"));
		// Setting the form id makes the script find the form by that id.
		assertTrue(html.contains("var form = document.getElementById('listForm');"));
	}

	@Test
	public void firstPageShowsGreyFirstAndPreviousWithoutLinks() throws Exception {
		String html = TagRun.write(new PageTagImage(), 95, 1);
		// On page 1 the first and previous buttons use the _no images and have no anchor around
		// them.
		assertTrue(html.contains("<img src='images/page/first_page_no.jpg' border='0'>&nbsp;<img src='images/page/previous_page_no.jpg' border='0'>&nbsp;<select"));
	}

	@Test
	public void lastPageShowsGreyNextAndLastWithoutLinks() throws Exception {
		String html = TagRun.write(new PageTagImage(), 95, 10);
		// On page 10 the next and last buttons are greyed the same way.
		assertTrue(html.contains("</select>&nbsp;<img src='images/page/next_page_no.jpg' border='0'>&nbsp;<img src='images/page/last_page_no.jpg' border='0'><script"));
		assertTrue(html.contains("<option value='10' selected>10/10</option></select>"));
	}
}
