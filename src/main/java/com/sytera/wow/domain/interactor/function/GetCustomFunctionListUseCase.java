/*
 * Loads a function list from BasicRepository.getCustomFunctionList using a UserIdUserTypeRequest.
 * readyCondition keeps the request and buildObservable reads it, so call them in that order on the
 * same instance.
 */
package com.sytera.wow.domain.interactor.function;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.UserIdUserTypeRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

/**
 * 获取我的所有功能
 */

public class GetCustomFunctionListUseCase extends UseCase<UserIdUserTypeRequest> {

  /**
   * Null until readyCondition is called; each later call replaces it.
   */
  private UserIdUserTypeRequest request;

  private BasicRepository repository;

  public GetCustomFunctionListUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(UserIdUserTypeRequest request) {
    this.request = request;
  }

  @Override protected Observable buildObservable() {
    return repository.getCustomFunctionList(request);
  }
}
