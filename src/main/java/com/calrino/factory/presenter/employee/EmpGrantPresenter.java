/*
 * Loads pending grants and submits a grant decision with a refusal reason through EmpGrantHelper,
 * sharing one callback that routes results to the view by type.
 */
package com.calrino.factory.presenter.employee;

import com.calrino.common.mvp.data.DataSource;
import com.calrino.common.mvp.presenter.BasePresenter;
import com.calrino.factory.data.bean.StringDataBean;
import com.calrino.factory.net.employee.EmpGrantHelper;

public class EmpGrantPresenter extends BasePresenter<IEmpGrantContract.EmpGrantView>
                                implements IEmpGrantContract.Persenter, DataSource.CallBack<StringDataBean> {


    public EmpGrantPresenter(IEmpGrantContract.EmpGrantView view) {
        super(view);
    }

    @Override
    public void getGrant() {
       EmpGrantHelper.getGrant(this);
    }

    /**
     * id and refuseReason are forwarded as given; the presenter adds no checks on them.
     */
    @Override
    public void submitGrant(String id, String refuseReason) {
        EmpGrantHelper.submitGrant(id,refuseReason,this);
    }

    /**
     * A null bean is ignored; type 0 goes to grantBack and type 1 to submitBack, and any other
     * type is dropped without notifying the view.
     */
    @Override
    public void onDataLoaded(StringDataBean data) {
        IEmpGrantContract.EmpGrantView view = getView();
        if(view != null){
            if(data!=null){
                if(data.getType() ==0){
                    view.grantBack((String) data.getJaon());
                }else if(data.getType()==1){
                    view.submitBack((String)data.getJaon());
                }
            }
        }
    }

    @Override
    public void onDataNotAvailable(int error) {
        IEmpGrantContract.EmpGrantView view = getView();
        if(view != null){
            view.showError(error);
        }
    }
}
