/*
 * Uploads one file. readyCondition stores the UploadFileRequest and buildObservable passes it to
 * BasicRepository.uploadFile. The field is null until readyCondition runs, so call it first.
 */
package com.sytera.wow.domain.interactor.basic;

import com.sytera.wow.domain.executor.PostExecutionThread;
import com.sytera.wow.domain.executor.ThreadExecutor;
import com.sytera.wow.domain.interactor.UseCase;
import com.sytera.wow.domain.model.request.basic.UploadFileRequest;
import com.sytera.wow.domain.repository.BasicRepository;

import rx.Observable;

public class UploadFileUseCase extends UseCase<UploadFileRequest> {

  private UploadFileRequest request;

  private BasicRepository repository;

  public UploadFileUseCase(BasicRepository repository,
      ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread) {
    super(threadExecutor, postExecutionThread);

    this.repository = repository;
  }

  @Override protected void readyCondition(UploadFileRequest request) {
    this.request = request;
  }

  /**
   * This is the single-file counterpart of UploadFilesUseCase, which uses the same request type
   * inside a List.
   */
  @Override protected Observable buildObservable() {

    return repository.uploadFile(request);
  }
}
