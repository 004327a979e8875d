/*
 * Holds one page of RedPackage records with its paging data: page number and size, total pages and
 * rows, and first-page and last-page flags. The package-private fields have getters only; any
 * value never assigned reads as 0, false or, for the list, null.
 */
package com.calrino.factory.data.bean.marketing;

import java.io.Serializable;
import java.util.List;

/**
 * 红包列表
 */
public class PackageList {
    boolean firstPage;
    boolean lastPage;
    List<RedPackage> list;
    int pageNumber;
    int pageSize;
    int totalPage;
    int totalRow;

    public int getTotalRow() {
        return totalRow;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public boolean isFirstPage() {
        return firstPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public List<RedPackage> getList() {
        return list;
    }

    /**
     * Each record exposes amount, count, type and both ids as plain ints with no unit or range
     * checks.
     */
    public static class RedPackage implements Serializable {
        int amount;
        int count;
        String createdAt;
        int id;
        int type;
        int userId;

        public String getCreatedAt() {
            return createdAt;
        }

        public int getAmount() {
            return amount;
        }

        public int getCount() {
            return count;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getUserId() {
            return userId;
        }
    }
}
