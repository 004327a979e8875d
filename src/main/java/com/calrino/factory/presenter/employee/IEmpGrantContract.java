/*
 * Loads grants and submits a grant with a refusal reason, each with its own view callback carrying
 * the response text.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.presenter.BaseContract;

public interface IEmpGrantContract {

    interface Persenter extends BaseContract.Persenter{

        void getGrant();

        void submitGrant(String id, String refuseReason);
    }

    interface EmpGrantView extends BaseContract.View<Persenter>{
        void grantBack(String data);

        void submitBack(String data);
    }
}
