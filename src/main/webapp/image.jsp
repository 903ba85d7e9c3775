<%@ page contentType="text/html; charset=UTF-8" import="com.app.web.pagetag.Page" %>
<%@ taglib prefix="pt" uri="http://app.com/web/pagetag" %>
<%
	Page list = new Page();
	list.setTotalCount(95);
	list.setPageSize(10);
	if (request.getParameter("page.pageNo") != null) {
		list.setPageNo(Integer.parseInt(request.getParameter("page.pageNo")));
	}
	request.setAttribute("page", list);
%>
<html>
<body>
<form id="listForm">
<pt:image formId="listForm"/>
</form>
</body>
</html>
