/*
 * Shared send flow for form fragments: sendData checks connectivity and validateFields, clears old
 * field errors, wraps getAllParams in a Job built by the subclass, queues it on the JobQueue
 * singleton and starts SyncService. The response callback sends a TRANS_ERROR status to
 * responseTransErrorAction and TRANS_OK to responseTransOkAction. A null response or null status
 * shows the default error dialog, and progress is hidden in every case.
 */
package se.alvotia.belarus.fragments;

import android.content.Intent;

import java.util.HashMap;

import se.alvotia.belarus.models.SCallback;
import se.alvotia.belarus.models.enums.ProgressStatus;
import se.alvotia.belarus.models.enums.ResponseSatusType;
import se.alvotia.belarus.models.other.DataForShowDialog;
import se.alvotia.belarus.models.to.ResponseTO;
import se.alvotia.belarus.persistence.job.Job;
import se.alvotia.belarus.persistence.job.JobQueue;
import se.alvotia.belarus.persistence.service.SyncService;

public abstract class MSendDataFragment extends MBaseFragment {

	protected void sendData() {
		if (!checkInternetConnection())
			return;
		if (validateFields())
		{
			clearAllErrorTitles();
			// The anonymous callback is passed third, in the callbackError slot, and is the one
			// that reads the ResponseTO; startCallback is inherited.
			Job job = getSendJob(getAllParams(), startCallback, new SCallback() {
				@Override
				public void run(Object object) {
					if (object != null){
						ResponseTO response = (ResponseTO) object;
						if (response.getStatus() != null){
							// A status that is neither TRANS_ERROR nor TRANS_OK shows no dialog
							// and only reaches the progress hide below.
							if (response.getStatus().equals(ResponseSatusType.TRANS_ERROR))
								responseTransErrorAction(response);
							else if (response.getStatus().equals(ResponseSatusType.TRANS_OK))
								responseTransOkAction(response);
						}else
							showDefaultErrorDialog();
					}
					else
						showDefaultErrorDialog();
					updateUI(ProgressStatus.HIDE);
				}
			});
			JobQueue.getInstance().addNewJob(job);
			getActivity().startService(new Intent(getActivity(), SyncService.class));
		}
	}
	
	protected abstract Job getSendJob(HashMap<String,Object> hashValuesAllSectionView, SCallback callback, SCallback callbackError);
	protected abstract HashMap<String,Object> getAllParams();
	protected abstract void clearAllErrorTitles();
	protected void responseTransOkAction(ResponseTO response){};
	/**
	 * Default handling prefers the single getError over the errors list, and from the list it
	 * shows only the first item; with neither present the default dialog is shown.
	 */
	protected void responseTransErrorAction(ResponseTO response)
	{
		//TRANS_ERROR
		if (response != null && response.getError() != null){
			DataForShowDialog dataForShow = getDialogMessage(response);
			showDialog(dataForShow);
		}
		else if (response != null && response.getErrors() != null && response.getErrors().size()>0){
			DataForShowDialog dataForShow = getDialogMessage(response.getErrors().get(0));
			showDialog(dataForShow);
		}else
			showDefaultErrorDialog();
	}
	
	protected abstract boolean validateFields();
}
