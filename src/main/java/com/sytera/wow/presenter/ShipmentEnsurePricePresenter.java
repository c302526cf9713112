/*
 * Submits a sales note built from the price view's request through the add-sales-note use case,
 * then tells the view whether shipping succeeded. destroy unsubscribes the use case.
 */
package com.sytera.wow.presenter;

import com.sytera.wow.domain.interactor.DefaultSubscriber;
import com.sytera.wow.domain.interactor.market.AddSalesNoteUseCase;
import com.sytera.wow.view.shipment.EnsurePriceView;

public class ShipmentEnsurePricePresenter implements Presenter {
    private EnsurePriceView ensurePriceView;
    private AddSalesNoteUseCase addSalesNoteUseCase;

    public ShipmentEnsurePricePresenter(AddSalesNoteUseCase addSalesNoteUseCase) {
        this.addSalesNoteUseCase = addSalesNoteUseCase;
    }


    public void setView(EnsurePriceView view) {
        ensurePriceView = view;
    }

    public void shipment(){
        // The request is read from the view when shipment is called, so setView must have been
        // called first, even though the callbacks check for a null view.
        addSalesNoteUseCase.ready(ensurePriceView.request()).execute(new DefaultSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                // Both callbacks skip all view calls when the field is null.
                if(ensurePriceView != null){
                    if(aBoolean){
                        ensurePriceView.shipmentSuccessed();
                    } else {
                        ensurePriceView.showInfo("出货失败");
                        ensurePriceView.shipmentFailed();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(ensurePriceView != null){
                    // An exception is handled like a false result, with the same fixed message
                    // rather than the exception's text.
                    ensurePriceView.showInfo("出货失败");
                    ensurePriceView.shipmentFailed();
                }
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        addSalesNoteUseCase.unsubscribe();
    }
}
