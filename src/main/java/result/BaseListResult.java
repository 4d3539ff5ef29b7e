package result;

/** A paged answer: BaseResult plus the page counters. */
public class BaseListResult extends BaseResult {

    private int totalPage;
    private int pageNumber;
    private int totalCount;

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
