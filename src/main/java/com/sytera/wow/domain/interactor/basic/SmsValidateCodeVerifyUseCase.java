/*
 * Submits an SMS validation code for checking via BasicRepository.smsValidateCodeVerify. The
 * request sits in a field between readyCondition and buildObservable, so both must run on the same
 * instance in that order. Reusing the instance for a new code means calling readyCondition again.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.SmsValidateCodeVerifyRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class SmsValidateCodeVerifyUseCase extends UseCase<SmsValidateCodeVerifyRequest> {

  private SmsValidateCodeVerifyRequest request;

  private BasicRepository repository;

  public SmsValidateCodeVerifyUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(SmsValidateCodeVerifyRequest request) {
    this.request = request;
  }

  /**
   * Passes the stored request on unchanged; a null request reaches the repository as null.
   */
  @Override protected Observable buildObservable() {
    return repository.smsValidateCodeVerify(request);
  }
}
