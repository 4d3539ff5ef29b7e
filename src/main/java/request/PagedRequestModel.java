package request;

/** A request body for one page of a list, optionally filtered by a keyword. */
public class PagedRequestModel extends AreaRequestModel {

    public String keyword;
    public int pageNumber;
    public int countPerPage;

    public PagedRequestModel(long interfaceVersion, String keyword, int pageNumber, int countPerPage) {
        super(interfaceVersion);
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.countPerPage = countPerPage;
    }
}
