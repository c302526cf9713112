/*
 * Looks up the latest version through BasicRepository.getLastestVersion, using the request stored
 * by readyCondition. buildObservable reads that field rather than taking a parameter, so
 * readyCondition has to be called beforehand.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.GetVersionRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class GetVersionUseCase extends UseCase<GetVersionRequest> {
  private GetVersionRequest condition;
  private BasicRepository repository;

  public GetVersionUseCase(BasicRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(GetVersionRequest request) {
    this.condition = request;
  }

  /**
   * Returns the repository's Observable as it is, with no mapping or error handling here.
   */
  @Override protected Observable buildObservable() {
    return repository.getLastestVersion(condition);
  }
}
