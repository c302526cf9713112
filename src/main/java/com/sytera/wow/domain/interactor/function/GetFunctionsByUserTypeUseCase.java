/*
 * Loads functions via BasicRepository.getFunctions, using the GetFunctionsByUserTypeRequest stored
 * by readyCondition. As in the group variant, the repository is the last constructor argument
 * rather than the first, which differs from the other use cases here.
 */
package com.sytera.wow.domain.interactor.function;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

/**
 * 获取功能
 */

public class GetFunctionsByUserTypeUseCase extends UseCase<GetFunctionsByUserTypeRequest> {

  private GetFunctionsByUserTypeRequest request;

  private BasicRepository repository;

  public GetFunctionsByUserTypeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
      BasicRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(GetFunctionsByUserTypeRequest request) {
    this.request = request;
  }

  /**
   * Reads the field set by readyCondition; before that call the field is null.
   */
  @Override protected Observable buildObservable() {

    return repository.getFunctions(request);
  }
}
