package com.calrino.lang;

public final class R {
    private R() {}
    public static final class string {
    	private string(){}

        public final static int app_version_down_later = 2131689505;
        public final static int app_version_down = 2131689504;
        public final static int app_version_name = 2131689506;
        public final static int app_version_san = 2131689509;
        public final static int app_version_code = 2131689503;
        public final static int app_copy = 2131689500;
        public final static int app_name = 2131689501;
        public final static int app_version = 2131689502;
        public final static int app_version_remind = 2131689508;
        public final static int bottom_bar_home = 2131689511;
        public final static int bottom_bar_nearby = 2131689514;
        public final static int bottom_bar_mine = 2131689513;
        public final static int bottom_bar_issue = 2131689512;
        public final static int bottom_bar_shoppping = 2131689515;
        public final static int company_taldato = 2131689531;
 		public final static int content_search_in = 2131689533;
 		public final static int content_search_goods = 2131689532;
        public final static int input_password_hide = 2131689558;
        public final static int input_password_login = 2131689559;
        public final static int ospay_password_verification_content = 2131689572;
        public final static int ospay_password_verification = 2131689571;
        public final static int net_error;
        public static final int btn_title_commit = 2131689521;
        public static final int txt_home_wd = 2131689876;
        public static final int txt_home_lpk =2131689873;
        public static final int txt_home_md = 2131689874;
        public static final int txt_home_mp = 2131689875;
        public static final int txt_home_zk = 2131689877;
        public final static int txt_home_jingcheng = 2131689871;
        public final static int txt_home_kd = 2131689872;
        public static final int user_qiye_photo = 2131689897;
        public static final int user_qiye_name = 2131689896;
        public static final int user_qiye_iden = 2131689893;
        public static final int user_qiye_iden_not_now = 2131689894;
        public static final int user_qiye_cwsj = 2131689892;
        public static final int user_qiye = 2131689891;
        public static final int user_geren = 2131689890;
        public static final int user_qiye_input = 2131689895;
        public static final int title_join_tuanquan = 2131689707;
        public static final int title_join_tixing = 2131689705;
        public static final int title_join_tixing2 = 2131689706;
        public static final int title_join_group = 2131689704;
        public static final int title_qiye_card= 2131689788;
        public static final int title_qiye_frxm = 2131689790;
        public static final int title_qiye_card_inout = 2131689789;
        public static final int title_qiye_frxm_inout = 2131689791;

        public static final int title_app_loading				                               =2131689637 ;
        public static final int title_app_no_text				                               =2131689638 ;
        public static final int title_account_input_code				                       =2131689611 ;
        public static final int title_text_sms_code				                               =2131689851 ;
        public static final int title_account_dialog_sms				                       =2131689609 ;
        public static final int title_app_nomore				                               =2131689639 ;
        public static final int title_dialog_cancel				                               =2131689673 ;
        public static final int title_dialog_determine				                           =2131689674 ;
        public static final  int title_goods_describe				                                   =2131689691 ;
        public static final  int title_goods_cart				                               =2131689689 ;
        public static final  int title_top_shopping_house				                       =2131689859 ;
        public static final  int title_tanhao				                       =2131689847 ;
        public static final  int title_top_shopping_products				                   =2131689862 ;
        public static final  int title_top_shopping_food				                       =2131689856 ;
        public static final  int title_top_shopping_jewelry				                       =2131689860 ;
        public static final  int title_top_shopping_appliances				                   =2131689852 ;
        public static final  int title_top_shopping_lives				                       =2131689861 ;
        public static final  int title_top_shopping_gift				                       =2131689857 ;
        public static final  int title_top_shopping_travel				                       =2131689864 ;
        public static final  int title_top_shopping_beauty				                       =2131689853 ;
        public static final  int title_top_shopping_serve				                       =2131689863 ;
        public static final  int title_top_shopping_catering				                       =2131689855 ;
        public static final  int title_top_shopping_hotel				                       =2131689858 ;
        public static final  int title_top_shopping_beauty_girl				                   =2131689854 ;
        public static final  int title_head_portrait				                           =2131689700 ;
        public static final  int title_email				                               =2131689679 ;
        public static final  int title_email_input				                               =2131689680 ;
        public static final int title_un_bind				                                       =2131689865 ;
        public static final int title_update_card				                                       =2131689866 ;
        public static final int title_update_card_sc_zm				                                       =2131689867 ;
        public static final int title_update_card_zm				                                       =2131689868 ;
        public static final int title_account_im_code_error				                                       =2131689610 ;
        public static final int title_abouts_msg				                                       =2131689606 ;
        public static final int title_word_name				                                       =2131689869 ;
        public static final int title_icon_publish_qiugou				                                       =2131689701 ;
        public static final int title_icon_publish_tousu				                                       =2131689703 ;
        public static final int title_icon_publish_shop				                                       =2131689702 ;
        public static final int title_skip_this = 2131689822;
        public static final int title_phone = 2131689785;
        public static final int title_phone_defualt = 2131689786;
        public static final int title_address_man = 2131689630;
        public static final int title_phone_input = 2131689787;
        public static final int title_address_name = 2131689632;
        public static final int title_address_default = 2131689628;
        public static final int title_address = 2131689627;
        public static final int title_address_input = 2131689629;
        public static final int title_zhuanzhang = 2131689870;
        public static final int title_commodity = 2131689670;
        public static final int title_regional = 2131689792;
        public static final int title_choose_regional_input = 2131689654;
        public static final int title_choose_regional = 2131689653;
        public static final int title_map_city = 2131689712;
        public static final int title_map_re_local = 2131689715;
        public static final int title_set_goods = 2131689801;
        public static final int title_cart_fhq_xy = 2131689647;
        public static final int title_checkNetWork = 2131689652;
        public static final int title_manager_off_sell = 2131689711;
        public static final int title_me_fans = 2131689717;
        public static final int title_netting = 2131689753;
        public final static int title_buy_input_1 =					 2131689643;
        public static final int title_goods_freight = 2131689692;
        public final static int title_abouts_cop = 			         2131689604;
        public static final int title_order_down = 2131689766;
        public final static int title_abouts_cop_fhb =		         2131689605;
        public static final int tab_title_jpdj = 2131689601;
        public static final int tab_title_star = 2131689603;
        public static final int tab_title_jinchengdianjia = 2131689600;
        public static final int tab_title_new = 2131689602;

        public final static int title_account_login =		         2131689612;
        public final static int title_address_phone =					 2131689633;
        public final static int title_address_more =					 2131689631;
        public final static int title_cart_fhq_xy1 =				 2131689648;
        public final static int title_mine_order_form =				 2131689742;
        public final static int title_cart_sq_sl =					 2131689651;
        public final static int title_mine_gift_card =				 2131689735;
        public final static int title_goods_by_now =				 2131689688;
        public final static int title_mine_dzgl =					 2131689722;
        public final static int title_mine_zgfxq =					 2131689752;
        public final static int title_mine_spgyqed = 		         2131689743;
        public final static int title_mine_to_be_vip =				 2131689745;
        public final static int title_mine_lxkf = 					 2131689738;
        public final static int title_feedback_info =				 2131689681;
        public final static int title_mine_login =					 2131689737;
        public final static int title_account_chios =				 2131689608;
        public final static int title_app_fhq_qy =					 2131689636;
        public final static int title_goods_ys =				 2131689698;
        public final static int title_goods_mh =				 2131689693;
        public final static int title_text_get_sms_code =		         2131689848;
        public final static int title_text_join_code =				 2131689850;

        public final static int title_account_login_other =				2131689613;
        public final static int title_app_fhq_gr = 						 2131689635;

        public final static int title_mine_employee_add =			2131689723;
        public final static int title_mine_employee_code =			2131689724;
        public final static int title_mine_employee_grant =			2131689725;
        public final static int title_mine_employee_grant_change = 2131689726;
        public final static int title_mine_employee_no = 2131689727;
        public final static int title_mine_employee_permission = 2131689728;
        public final static int title_mine_employee_permission_info = 2131689729;
        public final static int title_mine_employee_setpwd = 2131689730;
        public final static int title_mine_employee_setpwd_change = 2131689731;

        public final static int title_shops_rzzl = 2131689821;
        public final static int title_next = 2131689759;
        public final static int title_btn_re_get = 2131689642;
        public final static int title_btn_go_on = 2131689641;
        public final static int title_set_btn_goods = 2131689800;
        public static final int title_default = 2131689671;

        public final static int title_shop_name_input = 			 2131689817;
        public final static int title_edit_input = 			 2131689675;
        public final static int title_goods_reply = 			 2131689695;
        public final static int title_goods_recommend = 			 2131689694;
        public final static int title_goods_support_area = 			 2131689697;
        public final static int title_goods_stock = 			 2131689696;
        public final static int title_bill_show = 			 2131689640;
        final public static int title_haoyou = 			 2131689699;
        final public static int title_submit = 			 2131689846;

        public final static int title_mine_fuhuobao_kf =	 2131689732;
        final public static int title_store_fqdhd =	 2131689828;
        final public static int title_store_yjzbj =		 2131689840;
        final public static int title_store_yjfxbj =	 2131689838;
        final public static int title_store_sjhd =	     2131689834;
        final public static int title_store_stdrz =	     2131689835;
        final public static int title_store_zcpt =		 2131689843;
        final public static int title_store_zgs =	     2131689844;
        final public static int title_store_cjs =	     2131689825;
        final public static int title_store_wycy =	     2131689836;
        final public static int title_store_yscp =		 2131689842;
        final public static int title_store_yjjgxg =	 2131689839;
        final public static int title_store_wycz =	     2131689837;
        final public static int title_store_zx_hdgz =	 2131689845;
        final public static int title_store_hdsydj =	 2131689829;
        final public static int title_store_dqkzs =	     2131689826;
        final public static int title_store_sdpdty =	 2131689833;
        public final static int title_order_all =           2131689760;
        public final static int title_order_pay = 		 2131689771;
        public final static int title_order_zj = 		 2131689784;
        public final static int title_order_txt = 		 2131689779;
        public final static int title_order_all_show = 		 2131689761;
        public final static int title_order_more_show = 		 2131689770;

        public static final int title_order_buy = 2131689762;
        public static final int title_order_sell = 2131689776;
        public static final int title_order_gmsl = 2131689768;
        public static final int title_order_yf = 2131689781;
        public static final int title_order_yf_by = 2131689782;
        public static final int title_order_sykc = 2131689777;
        public static final int title_order_price_goods = 2131689773;

        public static final int title_goods_collect =	     2131689690;

        public static final int title_shops_name =	     2131689819;
        public static final int title_shops_address =	     2131689818;

        public static final int title_shops_phone =	     2131689820;
        public static final int title_store_name =	     2131689831;

        public static final int title_cart_fhqsl =	     2131689649;

        public static final int title_store_list =	     2131689830;

        public static final int  title_search =	    2131689793;

        public static final int  title_map_now =	    2131689714;
        public static final int  title_map_thin =	    2131689716;

        public static final  int title_map_loding=2131689713;

        public static final int title_news_leave_word = 2131689758;
        public static final int title_mine_gift = 2131689734;
        public static final int title_cart_read_has = 2131689650;

        public static final int title_fuhuobao_quan = 2131689686;
        public static final int title_fuhuobao_dgq = 2131689685;

        public static final int title_me_friend = 2131689720;

        public static final int title_search_get_goods = 2131689795;
        public static final int title_search_get_store = 2131689796;
        public static final int title_search_no_goods = 2131689797;
        public static final int title_netting_error = 2131689754;
        public static final int title_netting_no_goods = 2131689756;
        public static final int title_goods_all = 2131689687;

        public static final int title_carry_out = 2131689646;

        public static final int title_comment_info = 2131689663;


        public static final int title_shop_name =	     2131689816;

        public static final int title_order_waiting_for_receipt =	     2131689780;

        public static final int title_fhq_sign =	     2131689684;

        public static final int title_fhq_margin =	     2131689683;

        public static final int title_fhq_discounting =	     2131689682;

        public static final int title_me_fans_num = 2131689718;

        public final static int title_buy_piece = 2131689645;

        public static final int title_account__msg_fast = 2131689607;
        public static final int title_account_lose_pwd = 2131689614;
        public static final int title_account_no_vip = 2131689615;
        public static final int title_account_register = 2131689616;
        public static final int title_account_register_agreement = 2131689617;
        public static final int title_account_register_msg = 2131689618;
        public static final int title_account_sms_login = 2131689619;
        public static final int title_account_user_type = 2131689620;
        public static final int title_account_user_type_msg = 2131689621;
        public static final int title_account_user_types = 2131689622;
        public static final int title_active_done = 2131689623;
        public static final int title_active_ing = 2131689624;
        public static final int title_active_kcsy = 2131689625;
        public static final int title_active_kh = 2131689626;
        public static final int title_alipay = 2131689634;
        public static final int title_buy_number = 2131689644;
        public static final int title_comment_comprehensive = 2131689655;
        public static final int title_comment_cp = 2131689656;
        public static final int title_comment_fwmydpj = 2131689657;
        public static final int title_comment_goods = 2131689658;
        public static final int title_comment_gui = 2131689659;
        public static final int title_comment_gwtypl = 2131689660;
        public static final int title_comment_hg = 2131689661;
        public static final int title_comment_hpy = 2131689662;
        public static final int title_comment_merchant = 2131689664;
        public static final int title_comment_py = 2131689665;
        public static final int title_comment_spmspj = 2131689666;
        public static final int title_comment_submit = 2131689667;
        public static final int title_comment_yrmbjgbj = 2131689668;
        public static final int title_comment_zlmydpj = 2131689669;
        public static final int title_determine_qr = 2131689672;
        public static final int title_edit_password = 2131689676;
        public static final int title_edit_password_old = 2131689677;
        public static final int title_edit_pay_password = 2131689678;
        public static final int title_man = 2131689708;
        public static final int title_manager_examine_sell = 2131689709;
        public static final int title_manager_in_sell = 2131689710;
        public static final int title_me_follow = 2131689719;
        public static final int title_me_rights_and_interests = 2131689721;
        public static final int title_mine_fuhuobao_msg = 2131689733;
        public static final int title_mine_join_group = 2131689736;
        public static final int title_mine_myshopgroup = 2131689739;
        public static final int title_mine_myshopgroup_groupinfo = 2131689740;
        public static final int title_mine_myshopgroup_shareset = 2131689741;
        public static final int title_mine_sub_account = 2131689744;
        public static final int title_mine_wdhd = 2131689746;
        public static final int title_mine_wdpl = 2131689747;
        public static final int title_mine_wdsc = 2131689748;
        public static final int title_mine_yingxiao = 2131689749;
        public static final int title_mine_yjfk = 2131689750;
        public static final int title_mine_yjts = 2131689751;
        public static final int title_netting_no_data = 2131689755;
        public static final int title_netting_no_goods_in_city = 2131689757;
        public static final int title_order_delivered = 2131689763;
        public static final int title_order_delivery_address = 2131689764;
        public static final int title_order_details = 2131689765;
        public static final int title_order_drop_shipping = 2131689767;
        public static final int title_order_management = 2131689769;
        public static final int title_order_payment_next = 2131689772;
        public static final int title_order_psfs = 2131689774;
        public static final int title_order_remain_next = 2131689775;
        public static final int title_order_time = 2131689778;
        public static final int title_order_ysc = 2131689783;
        public static final int title_search_comprehensive = 2131689794;
        public static final int title_search_prices = 2131689798;
        public static final int title_search_shop = 2131689799;
        public static final int title_setting_about_os = 2131689802;
        public static final int title_setting_clean_cache = 2131689803;
        public static final int title_setting_clean_cache_0m = 2131689804;
        public static final int title_setting_discount_pay = 2131689805;
        public static final int title_setting_logout = 2131689806;
        public static final int title_setting_pay_password = 2131689807;
        public static final int title_setting_qy_un = 2131689808;
        public static final int title_setting_store_data = 2131689809;
        public static final int title_setting_title = 2131689810;
        public static final int title_setting_update_pwd = 2131689811;
        public static final int title_setting_version_is_new = 2131689812;
        public static final int title_setting_version_new = 2131689813;
        public static final int title_shop = 2131689815;
        public static final int title_store_address = 2131689823;
        public static final int title_store_chongzhi = 2131689824;
        public static final int title_store_dqyy = 2131689827;
        public static final int title_store_qualification = 2131689832;
        public static final int title_store_yjzxbj = 2131689841;
        public static final int title_text_input_code = 2131689849;

        static {
            net_error = 2131689570;
        }
    }


}
