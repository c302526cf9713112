/*
 * Asks the repository for a higher-level district. readyCondition captures the request and
 * buildObservable reads it later, so the two calls must happen in that order. Until readyCondition
 * runs, condition is null and getHigherLevelDistrict is called with null.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.GetHigherDistrictRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class GetHigherLevelDistrictUseCase extends UseCase<GetHigherDistrictRequest> {

  private GetHigherDistrictRequest condition;
  private BasicRepository repository;

  public GetHigherLevelDistrictUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  /**
   * Overwrites any earlier request; the instance holds one at a time.
   */
  @Override protected void readyCondition(GetHigherDistrictRequest request) {
    this.condition = request;
  }

  @Override protected Observable buildObservable() {
    return repository.getHigherLevelDistrict(condition);
  }
}
