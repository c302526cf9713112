/*
 * Combines two OrderingRepository calls into a single list. It fetches the POSModel list for a
 * ByUserRequest, then calls getVendorBizAtPOS once per POSModel with the user's id and that posId,
 * copying posId and posName onto each returned VendorBizAtPOSModel. The results are collected into
 * a local list inside Observable.create and emitted downstream as one List, or replaced by the
 * error. readyCondition must store the request before the returned observable is subscribed,
 * because request and request.userId are read at subscription.
 */
package com.sytera.wow.domain.interactor.ordering;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.common.ByUserRequest;
import com.sytera.wow.domain.model.request.ordering.UserPOSRequest;
import com.sytera.wow.domain.model.response.ordering.POSModel;
import com.sytera.wow.domain.model.response.ordering.VendorBizAtPOSModel;
import com.sytera.wow.domain.repository.OrderingRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func1;

public class GetVendorBizAtPOSUseCase extends UseCase<ByUserRequest> {

    private final ThreadExecutor threadExecutor;
    private final PostExecutionThread postExecutionThread;
    OrderingRepository repository;
    private ByUserRequest request;

    public GetVendorBizAtPOSUseCase(
            ThreadExecutor threadExecutor,
            PostExecutionThread postExecutionThread,
            OrderingRepository repository
    ) {
        super(threadExecutor, postExecutionThread);
        this.threadExecutor = threadExecutor;
        this.postExecutionThread = postExecutionThread;
        this.repository = repository;
    }

    @Override
    protected void readyCondition(ByUserRequest condition) {
        this.request = condition;
    }

    @Override
    protected Observable buildObservable() {
        return Observable.create(
                new Observable.OnSubscribe<List<VendorBizAtPOSModel>>() {
                    @Override
                    public void call(Subscriber<? super List<VendorBizAtPOSModel>> subscriber) {

                        // Loads the vendor business of every point of sale, tagged with that point of sale
                        final List<VendorBizAtPOSModel> result = new ArrayList<>();
                        // One-element arrays give the anonymous subscriber below a writable slot,
                        // since it can capture only effectively final locals.
                        final boolean[] error = {false};
                        final Throwable[] cause = new Throwable[1];
                        // The whole chain starts when the outer observable is subscribed, not when
                        // buildObservable is called.
                        repository.getVendorBizPointOfSale(request)
                                .flatMap(new Func1<List<POSModel>, Observable<VendorBizAtPOSModel>>() {
                                    @Override
                                    public Observable<VendorBizAtPOSModel> call(List<POSModel> posModels) {
                                        List<Observable<VendorBizAtPOSModel>> list = new ArrayList<>();

                                        for (final POSModel model : posModels) {
                                            list.add(
                                                   repository.getVendorBizAtPOS(new UserPOSRequest(request.userId, model.posId))
                                                           .map(new Func1<VendorBizAtPOSModel, VendorBizAtPOSModel>() {
                                                               @Override
                                                               public VendorBizAtPOSModel call(VendorBizAtPOSModel model1) {
                                                                   // The returned model is changed in place, so posId
                                                                   // and posName always come from the POSModel it was
                                                                   // requested for, overwriting whatever the repository
                                                                   // set.
                                                                   model1.posId = model.posId;
                                                                   model1.posName = model.posName;
                                                                   return model1;
                                                               }
                                                           })
                                            );
                                        }

                                        // concatEager subscribes to every per-POS call at once but
                                        // emits in list order. For POS list [A, B] the result is
                                        // [A's model, B's model] even if B answers first. An empty
                                        // list completes at once and leaves result empty.
                                        return Observable.concatEager(list);
                                    }
                                })
                        .subscribe(new DefaultSubscriber<VendorBizAtPOSModel>() {
                            @Override
                            public void onNext(VendorBizAtPOSModel model) {
                                result.add(model);
                            }

                            // Left empty because the collected list is emitted below, after
                            // subscribe returns.
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable throwable) {
                                error[0] = true;
                                cause[0] = throwable;
                            }
                        });

                        // This check relies on the chain having finished on this thread by the
                        // time subscribe returns. On error, the models collected so far are
                        // dropped and only the cause is passed on.
                        if (error[0] ) {
                            subscriber.onError(cause[0]);
                            return;
                        }
                        // Downstream receives a single List holding every tagged model, followed
                        // by completion.
                        subscriber.onNext(result);
                        subscriber.onCompleted();

                    }
                }
        );
    }
}
