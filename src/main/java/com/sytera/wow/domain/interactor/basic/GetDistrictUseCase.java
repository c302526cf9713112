/*
 * Fetches lower-level districts. readyCondition keeps the request in a field and buildObservable
 * hands that field to BasicRepository.getDistrict, so readyCondition must run first or the
 * repository receives null.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.GetLowerLevelDistrictRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class GetDistrictUseCase extends UseCase<GetLowerLevelDistrictRequest> {

  /**
   * Holds the last request only; each readyCondition call replaces the previous one.
   */
  private GetLowerLevelDistrictRequest condition;
  private BasicRepository repository;

  public GetDistrictUseCase(BasicRepository repository, ThreadExecutor threadExecutor,
      PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);
    this.repository = repository;
  }

  @Override protected void readyCondition(GetLowerLevelDistrictRequest request) {
    this.condition = request;
  }

  @Override protected Observable buildObservable() {
    return repository.getDistrict(condition);
  }
}
