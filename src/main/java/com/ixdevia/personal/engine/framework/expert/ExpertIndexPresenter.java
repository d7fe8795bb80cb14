/*
 * Loads and changes expert data for ExpertFragment and sends the results back to it. Each request
 * subscribes on mScheduler.io(), is observed on mScheduler.ui(), uses the token inherited from
 * BasePre, and its Disposable goes into mCompositeDisposable. Most handlers read the response code
 * the same way: SUCCESS passes the data to the view, NEEDLOGIN calls quiteLogin, and any other
 * code shows the server message through misDialog. getData is the heavy one: it flattens three
 * expert lists into a single list tagged with category ids and names.
 */
package com.ixdevia.personal.engine.framework.expert;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.ixdevia.personal.engine.common.Constant;
import com.ixdevia.personal.engine.common.MyApplication;
import com.ixdevia.personal.engine.common.RetrofitHelper;
import com.ixdevia.personal.engine.common.utils.CategoryUtil;
import com.ixdevia.personal.engine.data.ExpertRepositity;
import com.ixdevia.personal.engine.data.model.CategoryItem;
import com.ixdevia.personal.engine.data.model.CommonListResponse;
import com.ixdevia.personal.engine.data.model.CommonResponse;
import com.ixdevia.personal.engine.data.model.ExpertData;
import com.ixdevia.personal.engine.data.model.ExpertIItem;
import com.ixdevia.personal.engine.data.model.ExpertInfo;
import com.ixdevia.personal.engine.data.model.UpGson;
import com.ixdevia.personal.engine.data.model.request.StatusChange;
import com.ixdevia.personal.engine.data.remote.CommRemote;
import com.ixdevia.personal.engine.framework.BasePre;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ExpertIndexPresenter extends BasePre implements ExpertContract.ExpertPre {
    ExpertFragment view;
    ExpertRepositity repositity;
    CommRemote commRemote;

    public ExpertIndexPresenter(ExpertRepositity expertRepositity,
                                ExpertFragment expertFragment) {
        this.repositity = expertRepositity;
        this.view = expertFragment;
        // The remote for categories and follow requests comes from RetrofitHelper, using the
        // fragment's activity at construction time.
        commRemote= RetrofitHelper.getInstance(expertFragment.getActivity()).getCommonData();
        // Registers this presenter with the fragment, so the fragment's calls reach the methods
        // below.
        view.setPresenter(this);
    }

    @Override
    public void getData() {
        Disposable disposable = repositity.getExpertIndex(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<ExpertData>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<ExpertData> response){
                        if(response.getCode()==Constant.Code.SUCCESS){
                            // temps becomes the flat list for the view: the category groups first,
                            // then council entries, then academician entries.
                            List<ExpertIItem> temps=new ArrayList<>();
                            ExpertData expertData=response.getData();
                            List<ExpertIItem> coun=expertData.getCouncil();
                            List<ExpertIItem> adem=expertData.getAcademician();
                            List<ExpertIItem> allList=expertData.getList();
                            if(allList!=null){
                                // Groups experts by category_id. Groups come out in HashMap
                                // iteration order, not response order, but each group keeps the
                                // order of the response.
                                Map<Integer, List<ExpertIItem>> allHashMap=new HashMap<>();
                                for(ExpertIItem expert:allList){
                                    // Get-or-create: a new list is made for an unseen category,
                                    // and the put below stores it. For a known key the put stores
                                    // the same list again.
                                    List<ExpertIItem> optionData = allHashMap.get(expert.getCategory_id());
                                    if (optionData == null) {
                                        optionData = new ArrayList<>();
                                    }
                                    // Sets the display name from the numeric category id through
                                    // CategoryUtil.getCateName.
                                    expert.setCategory_name(CategoryUtil.getCateName(expert.getCategory_id()));
                                    optionData.add(expert);
                                    allHashMap.put(expert.getCategory_id(), optionData);
                                }
                                for(List<ExpertIItem> items:allHashMap.values()){
                                    for(ExpertIItem item:items){
                                        // Category groups are not cut down. If a category has 6
                                        // experts, all 6 are added and each has hasmore set to
                                        // true. A category of 4 adds 4 without setting the flag.
                                        if(items.size()>4){
                                            item.setHasmore(true);
                                        }
                                        temps.add(item);
                                    }
                                }
                            }

                            //判断院士和会员
                            int  i=0;
                            if(coun!=null){
                                int count=coun.size();
                                // i goes up before the check, so the loop breaks on the fifth
                                // element and at most four council entries are added. With 7
                                // council members, four are added and each is flagged hasmore
                                // because 7 > 4. With 3 members, all 3 are added and hasmore is
                                // left as received.
                                for(ExpertIItem de:coun){
                                    i++;
                                    if(i>=5){
                                        break;
                                    }
                                    if(count>4){
                                       de.setHasmore(true);
                                    }
                                    // Council entries get the pseudo category -1 (academicians get
                                    // -2), and their names are resolved by getCateNameLocal, not
                                    // getCateName.
                                    de.setCategory_id(-1);
                                    de.setCategory_name(CategoryUtil.getCateNameLocal(de.getCategory_id()));
                                    temps.add(de);
                                }
                            }
                            int  j=0;
                            if(adem!=null){
                                int count1=adem.size();
                                for(ExpertIItem dem:adem){
                                    j++;
                                    // Same cap as the council loop: at most four academician
                                    // entries are added.
                                    if(j>=5){
                                        break;
                                    }
                                    if(count1>4){
                                        dem.setHasmore(true);
                                    }
                                    dem.setCategory_id(-2);
                                    dem.setCategory_name(CategoryUtil.getCateNameLocal(dem.getCategory_id()));
                                    temps.add(dem);
                                }
                            }
                            // The list is still sent when allList, council and academician are all
                            // null; the view then receives an empty list.
                            view.showIndexResult(temps);
                        }else {
                            if(response.getCode()== Constant.Code.NEEDLOGIN){
                                view.quiteLogin();
                            }else {
                                view.misDialog(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Network failures are only logged here; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getSearchData(int page, String retureType,String usernmae) {
        // Page size is fixed at 10. The arguments go to searExperts in the order name, return
        // type, page, size, token, which differs from this method's parameter order.
        Disposable disposable = repositity.searExperts(usernmae,retureType,page,10,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonListResponse<ExpertInfo>>() {
                    @Override
                    public void onNext(@NonNull CommonListResponse<ExpertInfo> response){
                        if(response.getCode()==Constant.Code.SUCCESS){
                            // Only the requested page's data is passed on, so the view must merge
                            // pages itself.
                            view.showSearch(response.getData());
                        }else {
                            if(response.getCode()== Constant.Code.NEEDLOGIN){
                                view.quiteLogin();
                            }else {
                                view.misDialog(response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // Unlike getData, a failed search reports the exception message to the
                        // view.
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * 获取所有的数据
     * @param coun_type
     */
    public void showMoreExperts(int coun_type) {
        // The loading dialog is shown first; each onNext or onError path below then calls a view
        // method that ends the request.
        view.showDialog();
        Disposable disposable=repositity.getExpertMore(coun_type,token)
                .subscribeOn(mScheduler.io())
        .observeOn(mScheduler.ui())
        .subscribeWith(new DisposableObserver<CommonResponse<List<ExpertInfo>>>() {
            @Override
            public void onNext(@NonNull CommonResponse<List<ExpertInfo>> response) {
                if(response.getCode()==Constant.Code.SUCCESS){
                    view.showMoreExpert(response.getData());
                }else {
                    if(response.getCode()== Constant.Code.NEEDLOGIN){
                        view.quiteLogin();
                    }else {
                        view.misDialog(response.getMessage());
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                e.printStackTrace();
                view.misDialog(e.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getCates() {
        // Categories are cached application-wide in MyApplication. Any non-null cached list, even
        // an empty one, is used directly and no request is made.
        List<CategoryItem> categoryItemList= MyApplication.getInstance().getCategoryItemList();
        if(categoryItemList!=null){
            view.initCates(categoryItemList);
            return;
        }
        Disposable disposable=commRemote.getCategory(token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<CommonResponse<List<CategoryItem>>>() {
                    @Override
                    public void onNext(@NonNull CommonResponse<List<CategoryItem>> categoryItemResponse) {
                        if(categoryItemResponse.getCode()==Constant.Code.SUCCESS){
                            // The list is cached before the view is set up, so later getCates
                            // calls skip the network.
                            MyApplication.getInstance().setCategoryItemList(categoryItemResponse.getData());
                            view.initCates(categoryItemResponse.getData());
                        }else if(categoryItemResponse.getCode()== Constant.Code.NEEDLOGIN){
                            view.quiteLogin();
                        }else {
                            view.misDialog(categoryItemResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // On failure nothing is cached and the view gets no categories, so the
                        // next call will try the network again.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mCompositeDisposable.add(disposable);
    }

    @Override
    public void changeStatus(int position, int user_id,boolean isAttention) {
        // The request body carries the target user id and the wanted attention state, and is
        // serialized with Gson as JSON.
        StatusChange statusChange=new StatusChange();
        statusChange.setUser_id(user_id);
        statusChange.setIs_attention(isAttention);
        view.showDialog();
        Gson gson=new Gson();
        String json=gson.toJson(statusChange);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"),json);
        // The endpoint path is given as a string to the shared changeStatus call on commRemote.
        Disposable disposable=commRemote.changeStatus("engine_shared/attention_user",body,token)
                .subscribeOn(mScheduler.io())
                .observeOn(mScheduler.ui())
                .subscribeWith(new DisposableObserver<UpGson>() {
                    @Override
                    public void onNext(@NonNull UpGson upGson) {
                        // This handler does not check NEEDLOGIN. On success the view gets the
                        // requested isAttention value, not a state read from the response,
                        // together with the list position to update.
                        if(upGson.getCode()==Constant.Code.SUCCESS){
                            view.changeItemsStatus(position,isAttention);
                        }else {
                            view.misDialog(upGson.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        // A transport failure shows the exception message; that same misDialog
                        // call is the view's chance to end the loading state opened before the
                        // request.
                        view.misDialog(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Has an empty body. Each request registers its own subscription in mCompositeDisposable when
     * it starts.
     */
    @Override
    public void subscribe() {

    }

    /**
     * Has an empty body, so no subscription is released here.
     */
    @Override
    public void unsubscribe() {

    }
}
