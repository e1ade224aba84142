/*
 * Empty BaseDescEntity subclass for users, so a user carries an id and an organisation id.
 */
package com.galdetia.sys.org.dao.model;

import com.galdetia.dao.model.BaseDescEntity;

/**
 * 用户
 */
public class UserEntity extends BaseDescEntity {

	private static final long serialVersionUID = 1L;
}
