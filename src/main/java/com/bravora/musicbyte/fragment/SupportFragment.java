/*
 * Runs the support request form. After the view is created, the fragment asks the presenter for
 * the question list, and the response fills the spinner and makes the fragment its selection
 * listener. Each selection stores the question's qid. The send button checks that the answer is
 * not empty, then sends the user id, the answer and that qid, and a success response clears the
 * answer field. The views are bound with ButterKnife in onCreateView and unbound in onDestroyView,
 * and the header switch and ad counter work as on the search screen.
 */
package com.bravora.musicbyte.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bravora.musicbyte.R;
import com.bravora.musicbyte.activity.MainActivity;
import com.bravora.musicbyte.adapter.sp.SupportQuestionListAdapter;
import com.bravora.musicbyte.baseclass.MVPFragment;
import com.bravora.musicbyte.model.support.QuestionName;
import com.bravora.musicbyte.model.support.SupportAnswerResponse;
import com.bravora.musicbyte.model.support.SupportResponse;
import com.bravora.musicbyte.presenter.SupportPresenter;
import com.bravora.musicbyte.utils.AppUtils;
import com.bravora.musicbyte.utils.Preference;
import com.bravora.musicbyte.utils.Validator;
import com.bravora.musicbyte.view.SupportView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.HashMap;
import java.util.List;

public class SupportFragment extends MVPFragment<SupportPresenter, SupportView> implements SupportView, AdapterView.OnItemSelectedListener {
    @BindView(R.id.spQuestionList)
    AppCompatSpinner spQuestionList;
    @BindView(R.id.appEdtAnswer)
    AppCompatEditText appEdtAnswer;
    @BindView(R.id.appBtnKirim)
    AppCompatButton appBtnKirim;
    Unbinder unbinder;
    private List<QuestionName> listQuestion;
    private String questionId;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters from the container are not applied.
        View view = inflater.inflate(R.layout.fragment_support, null);
        getActivity().getWindow().setBackgroundDrawableResource(R.drawable.bg_favorite);
        // Binding fills the three annotated view fields, and the Unbinder it returns is kept for
        // onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        MainActivity.appTvTitle.setVisibility(View.VISIBLE);
        MainActivity.llSearch.setVisibility(View.GONE);


        AdView adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // As on the search screen, a count of exactly 5 shows the full-screen ad and resets the
        // count to 1, and any other value is increased by one.
        if(Preference.preferenceInstance(getActivity()).adCount()==5){
            Preference.preferenceInstance(getActivity()).setadCount(1);
            AppUtils.showFullAd(getActivity());
        }
        else {
            int count=Preference.preferenceInstance(getActivity()).adCount()+1;
            Preference.preferenceInstance(getActivity()).setadCount(count);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The question list is requested only after onCreateView has bound the spinner, which the
        // response handler fills.
        getPresenter().callApiQuestionList();

    }

    @NonNull
    @Override
    public SupportPresenter createPresenter() {
        return new SupportPresenter();
    }

    @NonNull
    @Override
    public SupportView attachView() {
        return this;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references, so a response that arrives after this point would find
        // those fields null.
        unbinder.unbind();
    }


    @Override
    public void callQuestionListResponse(SupportResponse response) {
        if (response.getResponse().getCode() == 200) {
            listQuestion = response.getQuestionName();
            // With an empty list the spinner gets no adapter and no listener, so nothing sets
            // questionId.
            if (!listQuestion.isEmpty()) {
                SupportQuestionListAdapter customAdapter = new SupportQuestionListAdapter(getActivity(), listQuestion);
                spQuestionList.setAdapter(customAdapter);
                spQuestionList.setOnItemSelectedListener(SupportFragment.this);
            }
        }
    }

    @Override
    public void callAnswerInsertResponse(SupportAnswerResponse response) {
        // The answer field is cleared only on code 200, so the text stays when the server reports
        // any other code.
        if (response.getResponse().getCode() == 200) {
            AppUtils.showToast(getActivity(), "Terima kasih, Segera Kami Tindak lanjuti Pemintaan Anda");
            appEdtAnswer.setText(null);
        }
    }

    @Override
    public void onFailure(String message) {
        AppUtils.showToast(getActivity(), "" + message);
    }

    @OnClick(R.id.appBtnKirim)
    public void onViewClicked(View view) {

        // Only the send button is routed here. The request is built only when Validation passes.
        switch (view.getId()) {
            case R.id.appBtnKirim:
                String answer = appEdtAnswer.getText().toString();
                if (Validation(answer)) {
                    HashMap<String, String> param = new HashMap<>();
                    param.put("user_id", Preference.preferenceInstance(getActivity()).getUserId());
                    param.put("answer_name",answer);
                    // questionId holds the qid from the latest spinner selection and is null if no
                    // selection has been reported.
                    param.put("qid", questionId);
                    getPresenter().callApiAnswerInsert(param);
                }

                break;
        }
    }

    /**
     * Shows the empty-answer message and returns false when Validator reports the text as empty.
     * Otherwise it returns true.
     */
    private boolean Validation(String answer) {
        if (Validator.isEmpty(answer)) {
            AppUtils.showToast(getActivity(), getString(R.string.msg_empty_answer));
            return false;
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes listQuestion, which is the same list given to the spinner's
        // adapter, so positions match.
        questionId = listQuestion.get(position).getQid();
    }

    /**
     * Leaves the previously stored questionId in place.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
