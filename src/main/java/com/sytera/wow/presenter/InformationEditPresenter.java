/*
 * Drives the information edit screen: each action reads its request from the attached view, runs
 * one use case, and reports progress and results through the view's loading, info and success or
 * fail callbacks. Creating chains two use cases. The attachment files are uploaded first, the
 * returned paths replace the local paths in the same request object, and only then does the create
 * use case run. destroy unsubscribes all four use cases.
 */
package com.sytera.wow.presenter;

import android.util.Log;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.basic.UploadFilesUseCase;
import com.sytera.wow.domain.interactor.info.CreateInformationUseCase;
import com.sytera.wow.domain.interactor.info.GetInformationDetailUseCase;
import com.sytera.wow.domain.interactor.info.RemoveInformationUseCase;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.model.request.info.InformationDetailRequest;
import com.sytera.wow.domain.model.request.info.detail.CommonInformationRequest;
import com.sytera.wow.domain.model.response.info.InformationDetailModel;
import com.sytera.wow.view.info.InformationEditView;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class InformationEditPresenter implements Presenter {

    private static final String TAG = InformationEditPresenter.class.getSimpleName();
    /**
     * Set only through setView; every action dereferences it without a null check, so setView must
     * run before any action.
     */
    private InformationEditView view;
    private CreateInformationUseCase createInformationUseCase;
    private RemoveInformationUseCase removeInformationUseCase;
    private GetInformationDetailUseCase getInformationDetailUseCase;
    private UploadFilesUseCase uploadFileUseCase;

    public InformationEditPresenter(
            CreateInformationUseCase createInformationUseCase,
            RemoveInformationUseCase removeInformationUseCase,
            GetInformationDetailUseCase getInformationDetailUseCase,
            UploadFilesUseCase uploadFileUseCase
    ) {
        this.createInformationUseCase = createInformationUseCase;
        this.removeInformationUseCase = removeInformationUseCase;
        this.getInformationDetailUseCase = getInformationDetailUseCase;
        this.uploadFileUseCase = uploadFileUseCase;
    }

    public void setView(InformationEditView view) {
        this.view = view;
    }

    /**
     * Shows the loading indicator, then fetches the detail for the view's request and hands each
     * emitted model to the view; the indicator is hidden on completion, or after an error message.
     */
    public void loadInformationDetail() {
        view.showLoading();
        InformationDetailRequest request = view.getDetailRequest();
        getInformationDetailUseCase
                .ready(request)
                .execute(new DefaultSubscriber<InformationDetailModel>() {
                    @Override
                    public void onNext(InformationDetailModel detailModel) {
                        view.loadInformationDetail(detailModel);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showInfo("加载信息失败");
                        view.hideLoading();
                    }
                });
    }

    /**
     * A ParseException from the view's form, or a category outside 1 to 10, returns before the
     * loading indicator is shown, so those returns need no hideLoading. For example, 0 and 11 are
     * rejected while 1 and 10 pass.
     */
    public void createInformation() {
        CommonInformationRequest request;
        try {
            request = view.getInformationDetail();
        } catch (ParseException e) {
            Log.e(TAG, e.getMessage());
            view.showInfo("输入信息有误");
            return;
        }

        if (request.category < 1 || request.category > 10) {
            view.showInfo("消息类型错误");
            return;
        }

        view.showLoading();

        // Every attachment upload uses this same file type together with the request's own
        // compression flag.
        String fileType = "aatt";
        List<UploadFileRequest> requests = new ArrayList<>();
        // A slot is uploaded only when its path is non-null and non-empty. With attachment1 empty
        // and the other two set, the list holds two requests, for slot 2 and then slot 3.
        if (request.attachment1 != null && request.attachment1.length() > 0) {
            requests.add(new UploadFileRequest(new File(request.attachment1), fileType, request.image_compress));
        }

        if (request.attachment2 != null && request.attachment2.length() > 0) {
            requests.add(new UploadFileRequest(new File(request.attachment2), fileType, request.image_compress));
        }

        if (request.attachment3 != null && request.attachment3.length() > 0) {
            requests.add(new UploadFileRequest(new File(request.attachment3), fileType, request.image_compress));
        }
        // Final alias so the anonymous subscribers below can read and overwrite the attachment
        // fields of this same request.
        final CommonInformationRequest createRequest = request;

        uploadFileUseCase.ready(requests)
                .execute(new DefaultSubscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> o) {
                        // Returned paths fill the non-empty slots in slot order, one per result,
                        // matching the order in which the requests were added.
                        int i = 0;
                        // Example: slots 2 and 3 filled and results [p0, p1] give slot 1 skipped,
                        // slot 2 set to p0 and slot 3 set to p1. If fewer results arrive, the size
                        // checks leave the remaining slots holding their local paths.
                        if (createRequest.attachment1 != null && createRequest.attachment1.length() > 0 && o.size() > i) {
                            createRequest.attachment1 = o.get(i++);
                        }

                        if (createRequest.attachment2 != null && createRequest.attachment2.length() > 0 && o.size() > i) {
                            createRequest.attachment2 = o.get(i++);
                        }

                        if (createRequest.attachment3 != null && createRequest.attachment3.length() > 0 && o.size() > i) {
                            createRequest.attachment3 = o.get(i++);
                        }

                        // The create call is nested in onNext so it runs only after the upload
                        // results are written into the request. The loading indicator stays up
                        // until this inner subscriber completes or fails.
                        createInformationUseCase.ready(createRequest)
                                .execute(new DefaultSubscriber() {
                                    @Override
                                    public void onCompleted() {
                                        view.hideLoading();
                                    }

                                    @Override
                                    public void onNext(Object o) {
                                        view.createSuccess();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        view.hideLoading();
                                        view.showInfo("发布失败");
                                        view.createFail();
                                    }
                                });
                    }

                    // An upload failure ends the flow here: the create use case is not started,
                    // and the view gets the fail callback after the indicator is hidden.
                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showInfo("发布失败，图片不能上传");
                        view.createFail();
                    }
                });
    }

    public void reCreateInformation() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        createInformationUseCase.unsubscribe();
        removeInformationUseCase.unsubscribe();
        getInformationDetailUseCase.unsubscribe();
        uploadFileUseCase.unsubscribe();
    }

    /**
     * Uses the same detail request as loadInformationDetail to identify the item. A false result
     * and an error both lead to removeFail, but only the error path also shows a message.
     */
    public void removeInformation() {
        view.showLoading();
        removeInformationUseCase
                .ready(view.getDetailRequest())
                .execute(new DefaultSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean o) {
                        if (o) {
                            view.removeSuccess();
                        } else {
                            view.removeFail();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showInfo("删除失败");
                        view.hideLoading();
                        view.removeFail();
                    }
                });
    }
}
