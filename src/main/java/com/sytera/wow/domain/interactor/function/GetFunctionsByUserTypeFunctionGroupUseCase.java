/*
 * Loads functions for a GetFunctionsByUserTypeGroupRequest via BasicRepository.getFunctions.
 * Unlike most use cases here, the constructor takes the repository last, after the executor and
 * post-execution thread, so callers must pass arguments in that order.
 */
package com.sytera.wow.domain.interactor.function;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.GetFunctionsByUserTypeGroupRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class GetFunctionsByUserTypeFunctionGroupUseCase extends UseCase<GetFunctionsByUserTypeGroupRequest> {

  private GetFunctionsByUserTypeGroupRequest request;

  private BasicRepository repository;

  public GetFunctionsByUserTypeFunctionGroupUseCase(
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BasicRepository repository) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(GetFunctionsByUserTypeGroupRequest request) {
    this.request = request;
  }

  @Override protected Observable buildObservable() {

    // GetFunctionsByUserTypeUseCase calls the same repository method name with a different request
    // type.
    return repository.getFunctions(request);
  }
}
