/*
 * Uploads several files in one repository call. readyCondition stores the whole List of
 * UploadFileRequest, and buildObservable hands it to BasicRepository.uploadFiles without splitting
 * it per file here.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import java.util.List;

import rx.Observable;

public class UploadFilesUseCase extends UseCase<List<UploadFileRequest>> {

  /**
   * Kept by reference, not copied, so changes the caller makes to the list before buildObservable
   * runs are seen by the repository.
   */
  private List<UploadFileRequest> requests;

  private BasicRepository repository;

  public UploadFilesUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  @Override protected void readyCondition(List<UploadFileRequest> request) {
    this.requests = request;
  }

  @Override protected Observable buildObservable() {

    return repository.uploadFiles(requests);
  }
}
