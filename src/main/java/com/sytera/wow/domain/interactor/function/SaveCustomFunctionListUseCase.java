/*
 * Saves a function list through BasicRepository.saveFunctionList. readyCondition stores the
 * SaveCustomFunctionListRequest and buildObservable sends it. Both methods act on that one field,
 * so readyCondition must be called first on the same instance.
 */
package com.sytera.wow.domain.interactor.function;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.SaveCustomFunctionListRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class SaveCustomFunctionListUseCase extends UseCase<SaveCustomFunctionListRequest> {
  /**
   * Holds only the most recent request; a second readyCondition call replaces it.
   */
  private SaveCustomFunctionListRequest request;
  private BasicRepository repository;

  public SaveCustomFunctionListUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(SaveCustomFunctionListRequest request) {
    this.request = request;
  }

  @Override protected Observable buildObservable() {

    return repository.saveFunctionList(request);
  }
}
