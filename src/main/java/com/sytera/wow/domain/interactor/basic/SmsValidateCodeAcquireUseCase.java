/*
 * Requests an SMS validation code through BasicRepository.smsValidateCodeAcquire. readyCondition
 * stores the request and buildObservable forwards it. readyCondition must come first, since the
 * field is null before then.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeAcquireRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class SmsValidateCodeAcquireUseCase extends UseCase<SmsValidateCodeAcquireRequest> {

  /**
   * The readyCondition parameter has the same name and shadows this field, hence the this.request
   * in the assignment.
   */
  private SmsValidateCodeAcquireRequest request;

  private BasicRepository repository;

  public SmsValidateCodeAcquireUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(SmsValidateCodeAcquireRequest request) {
    this.request = request;
  }

  @Override protected Observable buildObservable() {
    return repository.smsValidateCodeAcquire(request);
  }
}
