package model;

import java.util.HashMap;

/** 已保存的一个账号：账号与密码等，按键取值。 */
public class AccountItem extends HashMap<String, String> {
}
