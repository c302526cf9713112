/*
 * Exposes the repository's vegetable stream as a use case that takes no request, as its Void type
 * argument shows.
 */
package com.sytera.wow.domain.interactor;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.repository.MockRepository;

import rx.Observable;

public class GetVegetablesUseCase extends UseCase<Void> {

  MockRepository repository;

  public GetVegetablesUseCase(
      MockRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Left empty because buildObservable needs no input; any request passed in, normally null for
   * Void, is ignored.
   */
  @Override public void readyCondition(Void request) {

  }

  @Override protected Observable buildObservable() {

    return repository.getVegetables();
  }
}
