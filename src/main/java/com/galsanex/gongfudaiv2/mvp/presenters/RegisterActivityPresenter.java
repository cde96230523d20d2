package com.galsanex.gongfudaiv2.mvp.presenters;

import com.galsanex.gongfudaiv2.data.net.BaseSubscriber;
import com.galsanex.gongfudaiv2.data.service.UserCenterApiService;
import com.galsanex.gongfudaiv2.mvp.views.RegisterActivityView;
import com.galsanex.gongfudaiv2.pojo.BaseRespPojo;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Checks a mobile number with the server and keeps the subscription so that unsubscribe can cancel
 * it.
 */
public class RegisterActivityPresenter {

	RegisterActivityView view;

	Subscription subscription;

	private UserCenterApiService apiService;

	public RegisterActivityPresenter(RegisterActivityView view, UserCenterApiService apiService) {
		this.view = view;
		this.apiService = apiService;
	}
	public void unsubscribe() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}

	public void validateMobile(final String phoneNum) {
		view.showProgress(null);
		subscription = apiService.validateMobile(phoneNum)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseSubscriber() {
					@Override
					public void onNext(Object t) {
						handleValidation((BaseRespPojo)t);
					}

					@Override
					public void onBusError(int errorCode, String errorMsg) {
						view.dismissProgress();
						view.showToast(errorMsg);
					}

					public void handleValidation(BaseRespPojo respPojo){
						// Any successful response moves on, whatever its contents. Only onBusError
						// reports a rejection.
						view.dismissProgress();
						view.onMobileValidated();
					}
				});
	}

}
